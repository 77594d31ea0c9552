package com.bravaza.core.entity;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity with a String id that the caller assigns.
 */
@MappedSuperclass
@Getter
@Setter
public abstract class CustomizeIdEntity {

    @Id
    private String id;
}

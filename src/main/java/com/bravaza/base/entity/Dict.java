/*
 * Maps t_dict with no columns of its own beyond those CustomizeIdEntity defines.
 */
package com.bravaza.base.entity;

import com.bravaza.core.entity.CustomizeIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = TableNames.dict)
public class Dict extends CustomizeIdEntity {


}

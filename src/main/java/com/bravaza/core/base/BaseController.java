package com.bravaza.core.base;

import com.bravaza.core.ht.HT;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the REST controllers: hands them the HT bean.
 */
public abstract class BaseController {

    @Autowired
    protected HT ht;
}

/*
 * Declares no methods for SMS services; implementations share only this type.
 */
package com.bravaza.base.service;

public interface SmsService {

}

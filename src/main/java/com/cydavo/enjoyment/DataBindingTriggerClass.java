/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.cydavo.enjoyment;

public class DataBindingTriggerClass {

}

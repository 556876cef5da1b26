/*
 * Declares an empty open class that other event classes can extend as a shared base type.
 */
package com.cydavo.enjoyment.event

open class BaseBusEvent

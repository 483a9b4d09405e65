/*
 * Empty class declaring no fields or methods of its own.
 */
package com.zenvotia.framework.behavior;

public class BehaviorBase {
}

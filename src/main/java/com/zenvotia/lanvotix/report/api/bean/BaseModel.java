/*
 * Empty class with no fields or methods of its own.
 */
package com.zenvotia.lanvotix.report.api.bean;

public class BaseModel {
}

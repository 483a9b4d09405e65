package com.zenvotia.module.base.enums;

/**
 * 所有支持的类型
 */
public enum TypeKind {

    /**
     * The primitive boolean type.
     */
    BOOLEAN,

    /**
     * The primitive byte type.
     */
    BYTE,

    /**
     * The primitive short type.
     */
    SHORT,

    /**
     * The primitive int type.
     */
    INT,

    /**
     * The primitive long type.
     */
    LONG,

    /**
     * The primitive char type.
     */
    CHAR,

    /**
     * The primitive float type.
     */
    FLOAT,

    /**
     * The primitive double type.
     */
    DOUBLE,

    /**
     * A string.
     */
    STRING,

    /**
     * A Serializable object.
     */
    SERIALIZABLE,

    /**
     * A Parcelable object.
     */
    PARCELABLE,


    /**
     * For any value that none of the specific kinds above covers.
     */
    OBJECT;


}

package com.annotatedsql.annotation.sql;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for AnnotatedSQL's primary-key annotation, which is not served here. It marks a column
 * for that library only; Realm does not read it.
 */
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Part of the stand-in for Realm Java (see io.realm.Realm): marks the module mediator.
 */
@Target(ElementType.TYPE)
public @interface RealmModule {
}

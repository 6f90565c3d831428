/*
 * Dagger scope annotation kept at runtime; marked bindings share one instance per scoped
 * component.
 */
package ua.obbevik.internal.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

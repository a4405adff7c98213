package com.privovio.library.base.benefit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that BenefitHandler.register(Object) registers for the message "what" in value().
 * Kept at run time, since the handler finds it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BenefitMethod {
    int value();
}

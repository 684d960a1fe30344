/*
 * Stands in for ButterKnife 7's @Bind annotation (butterknife), which the served ButterKnife 8.8.1
 * no longer has: it only lets LiveStrActivity's fields keep their old annotation. Nothing reads it;
 * that activity's bindings come from its _ViewBinding class.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}

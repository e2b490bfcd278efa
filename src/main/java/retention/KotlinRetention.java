package retention;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;

/**
 * States, on an annotation type declared in Java, the retention it has for Kotlin code
 * (the counterpart of Kotlin's own Retention, whose name clashes with Java's in these files).
 * Read by nothing at run time.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface KotlinRetention {
    AnnotationRetention value();
}

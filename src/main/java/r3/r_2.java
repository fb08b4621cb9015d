package r3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
@Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lr3/r;",
        "", "kotlin-stdlib"}, k = 1, mv = {1, 4, 0})
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FIELD)
public @interface r_2 {
}

// Stand-in for LitePal's org.litepal.annotation.Column: column options read by org.litepal.crud.ModelTable.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** Creates the column with a UNIQUE constraint. */
    boolean unique() default false;

    /** Leaves the field out of the table. */
    boolean ignore() default false;
}

package exam.support;

import java.lang.annotation.Annotation;

public abstract class AnnotatedParameters extends TypedMember
{
    /**
     * Annotation set of each parameter; entries may be null.
     */
    public final AnnotationSet[] slots;

    public AnnotatedParameters(TypeContext contextClass,
            AnnotationSet contextAnnotations,
            AnnotationSet[] slots)
    {
        super(contextClass, contextAnnotations);
        this.slots = slots;
    }

    /**
     * A missing array or an out-of-range index yields null instead of throwing.
     */
    public final AnnotationSet getSlot(int paramIndex) {
        if (slots == null || paramIndex < 0 || paramIndex >= slots.length) {
            return null;
        }
        return slots[paramIndex];
    }

    /**
     * @return Type information of the parameter at the given index
     */
    public abstract JavaType getParameterType(int index);

    /**
     * Replaces the annotation set of a parameter by direct index assignment
     * and returns a new descriptor for it.
     */
    public Parameter replaceSlot(int index, AnnotationSet anns)
    {
        // Unlike getSlot, this throws on a null array or a bad index. The array is changed in
        // place, so everything holding slots sees the new set.
        slots[index] = anns;
        return createParameter(index);
    }

    public final void addAnnotation(int index, Annotation ann) {
        // The set is created and stored on the first annotation for a parameter, so later adds
        // reach the same set.
        AnnotationSet paramAnns = slots[index];
        if (paramAnns == null) {
            paramAnns = new AnnotationSet();
            slots[index] = paramAnns;
        }
        paramAnns.add(ann);
    }

    /**
     * @param index Index of the parameter to build descriptor for
     */
    public final Parameter createParameter(int index) {
        return new Parameter(this, getParameterType(index), getSlot(index), index);
    }
}

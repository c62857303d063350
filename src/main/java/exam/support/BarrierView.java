/*
 * Builds a solver Barrier when init runs and sets its direction and gone-widget handling from
 * layout XML attributes, then hands it to the ConstraintHelper base through mHelperWidget. init
 * must run before setType or setAllowsGoneWidget, because both write to the helper that init
 * creates. setType keeps the requested type for getType and stores a separate resolved type,
 * mapping the direction-relative values 5 and 6 to 0 or 1.
 */
package exam.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R;

/**
 * Barrier helper view that starts hidden and passes its settings to the solver's Barrier.
 */
public class BarrierView extends androidx.constraintlayout.widget.ConstraintHelper {

    public androidx.constraintlayout.solver.widgets.Barrier helper;
    public int barrierType;

    public int resolvedType;
    public BarrierView(Context context) {
        super(context);
        // The view is set to GONE on creation, so the barrier itself is never shown on screen.
        super.setVisibility(GONE);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        helper = new androidx.constraintlayout.solver.widgets.Barrier();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_barrierDirection) {
                   // When the direction attribute is read, helper already exists, so setType can
                   // write to it here.
                   setType(a.getInt(attr, 0));
                } else if (attr == R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets) {
                    // A missing value defaults to true.
                    helper.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
        }
        // Assigning the barrier to mHelperWidget is what lets the base class pass it to the
        // solver; validateParams runs after this assignment.
        mHelperWidget = helper;
        validateParams();
    }

    /**
     * Sets the barrier type; types 5 and 6 are resolved by layout direction.
     */
    public void setType(int type) {
        this.barrierType = type;
        this.resolvedType = type;
        // A layout direction of 1 means right-to-left. For example, type 5 resolves to 1 under RTL
        // and to 0 under LTR, and type 6 does the opposite; every other type passes through
        // unchanged.
        boolean isRtl = 1 == getResources().getConfiguration().getLayoutDirection();
        if (isRtl) {
            if (this.barrierType == 5) {
                this.resolvedType = 1;
            } else if (this.barrierType == 6) {
                this.resolvedType = 0;
            }
        } else {
            if (this.barrierType == 5) {
                this.resolvedType = 0;
            } else if (this.barrierType == 6) {
                this.resolvedType = 1;
            }
        }
        // helper is null until init runs, so calling this earlier throws.
        helper.setBarrierType(resolvedType);
    }

    /**
     * Return the current barrier type.
     */
    public int getType() {
        return barrierType;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        helper.setAllowsGoneWidget(allowsGoneWidget);
    }

}

package exam.support;

public class NoOpListener implements PlayerController {

    public static NoOpListener INSTANCE;

    /**
     * Created on first use. Synchronized so concurrent first calls share one instance.
     */
    public static synchronized NoOpListener getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NoOpListener();
        }

        return INSTANCE;
    }

    /**
     * Every callback below ignores its arguments and has no side effects.
     */
    @Override
    public void onBreak() {
        // Do nothing
    }

    @Override
    public void onCase(Source<?, ?> sender) {
        // Do nothing
    }

    @Override
    public void onCatch() {
        // Do nothing
    }

    @Override
    public void onClass() {
        // Do nothing
    }

    @Override
    public void onConst() {
        // Do nothing
    }

    @Override
    public void onDo() {
        // Do nothing
    }

    @Override
    public void onElse() {
        // Do nothing
    }

    @Override
    public void onFor(Source<?, ?> sender) {
        // Do nothing
    }

    @Override
    public void onGoto() {
        // Do nothing
    }

    @Override
    public void onIf() {
        // Do nothing
    }

    @Override
    public void onNew() {
        // Do nothing
    }

    @Override
    public void onThis() {
        // Do nothing
    }

    @Override
    public void onTry() {
        // Do nothing
    }
}

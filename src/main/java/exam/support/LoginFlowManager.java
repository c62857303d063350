/*
 * Drives a phone-number update screen flow as a broadcast receiver. onReceive turns update events
 * from intents into LoginFlowState moves. transitionTo swaps in one content controller per state;
 * getOrCreateFragment creates it lazily and fragmentsByState reuses it. The host is held only
 * weakly, so each step does nothing once the host is gone. The constructor enters
 * PHONE_NUMBER_INPUT at once, and delayed completion reaches onAccountUpdated through
 * postAccountUpdate.
 */
package exam.support;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class LoginFlowManager extends UpdateFlowBroadcastReceiver {
    public LoginFlowState currentState;
    /**
     * Weak, so the manager does not keep the host alive; each method reads it once and returns
     * early if it has been cleared.
     */
    public final WeakReference<com.facebook.accountkit.ui.for_> fragmentManagerRef;
    public final com.facebook.accountkit.ui.if_ skin;
    /**
     * One controller per state, so revisiting a state reuses the same instance and its contents;
     * the two error states each get their own ErrorContentController.
     */
    public final Map<LoginFlowState, com.facebook.accountkit.ui.final_> fragmentsByState = new HashMap<>();
    public com.facebook.accountkit.ui.final_ currentFragment;

    public LoginFlowManager(com.facebook.accountkit.ui.for_ fragmentManager, com.facebook.accountkit.ui.if_ theme) {
        fragmentManagerRef = new WeakReference<>(fragmentManager);
        skin = theme;
        goToState(LoginFlowState.PHONE_NUMBER_INPUT);
    }

    public com.facebook.accountkit.ui.final_ getCurrentFragment() {
        return currentFragment;
    }


    /**
     * Steps back to LoginFlowState.getBackState of the current state. PHONE_NUMBER_INPUT cancels
     * the running update, and NONE calls else__2 on the host when leaving VERIFIED and goto__2
     * otherwise. The back stack is then popped and the state's controller is passed to new__3.
     */
    public void showCurrentState() {
        com.facebook.accountkit.ui.for_ fragmentManager = fragmentManagerRef.get();
        if (fragmentManager == null) {
            return;
        }

        LoginFlowState previousState = currentState;
        currentState = LoginFlowState.getBackState(previousState);

        currentFragment = getOrCreateFragment(currentState);

        switch (currentState) {
            case PHONE_NUMBER_INPUT:
                UpdateFlowController.cancelUpdate();
                break;
            case NONE:
                if (previousState == LoginFlowState.VERIFIED) {
                    fragmentManager.else__2();
                } else {
                    fragmentManager.goto__2();
                }
                break;
        }

        fragmentManager.getFragmentManager().popBackStack();
        fragmentManager.new__3(currentFragment);
    }

    public final com.facebook.accountkit.ui.final_ getOrCreateFragment(LoginFlowState state) {
        com.facebook.accountkit.ui.final_ f = fragmentsByState.get(state);

        if (f != null) {
            return f;
        }

        switch (state) {
            case PHONE_NUMBER_INPUT:
                f = new com.facebook.accountkit.ui.package_(skin);
                break;
            case PHONE_NUMBER_INPUT_ERROR:
                f = new ErrorContentController(skin);
                break;
            case SENDING_CODE:
                f = new com.facebook.accountkit.ui.continue_(skin);
                break;
            case SENT_CODE:
                f = new PhoneLoginView(skin);
                break;
            case VERIFIED:
                f = new com.facebook.accountkit.ui.a(skin);
                break;
            case CODE_INPUT:
                f = new com.facebook.accountkit.ui.synchronized_(skin);
                break;
            case CODE_INPUT_ERROR:
                f = new ErrorContentController(skin);
                break;
            case VERIFYING_CODE:
                f = new com.facebook.accountkit.ui.b(skin);
                break;
            // States without a case, such as NONE, get null and nothing is cached, so a later call
            // tries again.
            default:
                return null;
        }

        fragmentsByState.put(state, f);
        return f;
    }

    public final void goToState(LoginFlowState state) {
        transitionTo(state, null);
    }

    public final void transitionTo(LoginFlowState state, String message) {
        com.facebook.accountkit.ui.for_ fragmentHost = fragmentManagerRef.get();
        if (fragmentHost == null) {
            return;
        }

        // currentState changes before the checks below, so even an early return leaves the new
        // state recorded.
        currentState = state;

        com.facebook.accountkit.ui.final_ previousFragment = getCurrentFragment();
        currentFragment = getOrCreateFragment(currentState);

        // No swap happens when the state has no controller or maps to the one already shown, as
        // with a repeated SENT_CODE event.
        if (currentFragment == null || previousFragment == currentFragment) {
            return;
        }

        FragmentManager fragmentManager = fragmentHost.getFragmentManager();
        // The outgoing controller's goto__2 runs with the host first, and the back stack is popped
        // only when its new__3 returns true.
        if (previousFragment != null) {
            previousFragment.goto__2(fragmentHost);
            if (previousFragment.new__3()) {
                fragmentManager.popBackStack();
            }
        }
        fragmentHost.class__2(currentState, currentFragment);

        if ((state == LoginFlowState.PHONE_NUMBER_INPUT_ERROR || state == LoginFlowState.CODE_INPUT_ERROR) &&
                message != null) {
            // The cast holds because getOrCreateFragment makes an ErrorContentController for both
            // error states.
            ErrorContentController errorFragment = (ErrorContentController) currentFragment;
            errorFragment.setErrorMessage(message);
        }
    }

    /**
     * Sends uid and UpdateStatus.SUCCESS to the host, then calls else__2; nothing happens if the
     * host is gone.
     */
    public final void onAccountUpdated(String uid) {
        com.facebook.accountkit.ui.for_ fragmentManager = fragmentManagerRef.get();
        if (fragmentManager == null) {
            return;
        }

        fragmentManager.break__2(uid);
        fragmentManager.catch__2(UpdateStatus.SUCCESS);
        fragmentManager.else__2();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with any other action are ignored.
        if (!ACTION_UPDATE.contentEquals(action)) {
            return;
        }

        Event type = (Event) intent.getSerializableExtra(EXTRA_EVENT);
        String error = intent.getStringExtra(EXTRA_ERROR_MESSAGE);
        String confirmationCode;
        switch (type) {
            case ERROR_UPDATE:
                transitionTo(LoginFlowState.PHONE_NUMBER_INPUT_ERROR, error);
                break;
            case ERROR_CONFIRMATION_CODE:
                transitionTo(LoginFlowState.CODE_INPUT_ERROR, error);
                break;
            case ACCOUNT_UPDATE_COMPLETE:
                // VERIFIED is entered first. Two seconds later onAccountUpdated runs on the looper
                // of the thread that created the Handler, and the runnable keeps this manager
                // reachable until then.
                goToState(LoginFlowState.VERIFIED);
                final String accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postAccountUpdate(LoginFlowManager.this, accountId);
                    }
                }, 2000);
                break;
            case CONFIRMATION_CODE_COMPLETE:
                goToState(LoginFlowState.VERIFYING_CODE);
                confirmationCode = intent.getStringExtra(EXTRA_CONFIRMATION_CODE);
                UpdateFlowController.confirmCode(confirmationCode);
                break;
            case SENT_CODE_COMPLETE:
                goToState(LoginFlowState.CODE_INPUT);
                break;
            case SENT_CODE:
                goToState(LoginFlowState.SENT_CODE);
                break;
            case UPDATE_START:
                ComboKey comboKey = intent.getParcelableExtra(EXTRA_COMBO_KEY);
                // The flow is in SENDING_CODE before startUpdate runs.
                goToState(LoginFlowState.SENDING_CODE);
                UpdateFlowController.startUpdate(comboKey, skin.if__3());
                break;
            case RETRY:
                showCurrentState();
                break;
            case RETRY_CONFIRMATION_CODE:
                showCurrentState();
                // Requires currentFragment to be the synchronized_ instance, which
                // getOrCreateFragment creates only for CODE_INPUT.
                com.facebook.accountkit.ui.synchronized_ inputFragment = (com.facebook.accountkit.ui.synchronized_) currentFragment;
                inputFragment.throws__2(true);
                break;
        }
    }

    public static void postAccountUpdate(LoginFlowManager manager, String accountId) {
        manager.onAccountUpdated(accountId);
    }
}

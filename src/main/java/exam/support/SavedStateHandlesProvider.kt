/*
 * Holds saved-state bundles for the handles listed by provider and hands them back by key.
 * ensureRestored reads the bundle stored under a fixed registry key once and merges it into
 * savedState. consumeState then gives out and removes one key's bundle at a time. saveState writes
 * any unconsumed bundles plus each handle's non-empty bundle, then clears restored so the next
 * ensureRestored reads the registry again.
 */
package exam.support

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

internal class SavedStateHandlesProvider(
    private val registry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner) : SavedStateRegistry.SavedStateProvider {
    /**
     * Created lazily so the view model lookup waits until provider is first read.
     */
    private val storeLazy: Lazy<SavedStateHandlesVM> = lazy { SavedStateHandleSupport.savedStateHandlesVM(viewModelStoreOwner) }
    private var restored = false
    private var savedState: Bundle? = null

    override fun saveState(): Bundle {
        return Bundle().also { bundle ->

            savedState?.run {
                bundle.putAll(this)
            }

            provider.handles().forEach { (key, savedStateHandle) ->
                val savedState: Bundle = savedStateHandle.savedStateProvider().saveState()
                // Handles that return Bundle.EMPTY get no entry in the output.
                if (savedState != Bundle.EMPTY) {
                    bundle.putBundle(key, savedState)
                }
            }

            restored = false
        }
    }

    fun consumeState(key: String): Bundle? {
        ensureRestored()
        val result = savedState?.getBundle(key)
        savedState?.remove(key)
        // A null or now-empty savedState becomes null, so consuming the last key leaves nothing
        // for saveState to copy.
        if (savedState?.isEmpty != false) {
            savedState = null
        }
        return result
    }

    val provider: SavedStateHandlesVM
        get() = storeLazy.value

    fun ensureRestored() {
        if (!restored) {
            val newState = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
            savedState = Bundle().apply {
                // Keeps bundles already held and lets registry entries overwrite matching keys.
                savedState?.let { putAll(it) }
                newState?.let { putAll(it) }
            }
            restored = true
            // Forces the handles view model to be created
            provider
        }
    }
}

/*
 * Robolectric tests of single parts: CoordinatorLayout's handling of window insets and saved
 * state, InsetsListener over a WebView, RingBuffer.resize, StateRef's null sentinel, ValueKey
 * equality, FalseProvider and PreferenceStore's listeners. Most tests reach a case by setting
 * public fields directly, so they depend on those fields keeping their meaning.
 */
package com.github.elderex.compass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.AbsSavedState;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ble.PreferenceStore;
import app.buffer.RingBuffer;
import app.buffer.StateRef;
import app.databinding.InsetsListener;
import app.core.Constants;
import app.keys.FalseProvider;
import app.keys.ValueKey;
import app.state.SavedState;

import functions.ValueListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private static WindowInsets top(int inset) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, inset, 0, 0)).build();
    }

    /**
     * The parcel is rewound to 0 before reading, or the read would start past the written data.
     * Reading through the ClassLoaderCreator form hands a class loader to the items, and the cast
     * assumes CREATOR is one.
     */
    private static SavedState throughParcel(SavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return ((Parcelable.ClassLoaderCreator<SavedState>) SavedState.CREATOR)
                .createFromParcel(parcel, PartsTest.class.getClassLoader());
    }

    @Test
    public void coordinatorKeepsChangedInsetsAndRelaysOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        CoordinatorLayout coordinator = activity.findViewById(R.id.app_bar_main);
        // A first 24 px top inset is kept, turns the status bar background on and asks for layout.
        coordinator.dispatchApplyWindowInsets(top(24));
        assertTrue(coordinator.mDrawStatusBarBackground);
        assertEquals(top(24), coordinator.mLastInsets.insets);
        assertTrue(coordinator.isLayoutRequested());

        compat.WindowInsets kept = coordinator.mLastInsets;
        // Laying out clears the pending request, so the next check shows whether equal insets make
        // a new one; they must keep the same wrapper and request none.
        coordinator.layout(coordinator.getLeft(), coordinator.getTop(), coordinator.getRight(), coordinator.getBottom());
        coordinator.dispatchApplyWindowInsets(top(24));
        assertSame(kept, coordinator.mLastInsets);
        assertFalse(coordinator.isLayoutRequested());

        // A top of 0 switches the background off and, being a change, requests layout again.
        coordinator.dispatchApplyWindowInsets(top(0));
        assertFalse(coordinator.mDrawStatusBarBackground);
        assertTrue(coordinator.isLayoutRequested());
    }

    @Test
    public void insetsListenerOverAWebViewPassesTheInsetsOn() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        compat.WindowInsets insets = new compat.WindowInsets(top(24));
        // With a WebView as the view, the listener hands back the very insets object it got.
        assertSame(insets, new InsetsListener(null, webView).onApplyWindowInsets(webView, insets));
    }

    @Test
    public void coordinatorStateGoesThroughAParcel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SparseArray<Parcelable> hierarchy = new SparseArray<>();
        // The coordinator's entry is a SavedState because of its onSaveInstanceState. One saved
        // with no items comes back from the parcel with an empty array.
        activity.getWindow().getDecorView().saveHierarchyState(hierarchy);
        SavedState state = (SavedState) hierarchy.get(R.id.app_bar_main);
        assertEquals(0, throughParcel(state).items.size());

        state = new SavedState(AbsSavedState.EMPTY_STATE);
        state.items = new SparseArray();
        state.items.put(7, new Rect(1, 2, 3, 4));
        state.items.put(3, new Rect(5, 6, 7, 8));
        SavedState read = throughParcel(state);
        // Keys put as 7 then 3 read back as 3 then 7, since SparseArray keeps its keys sorted, and
        // each value stays with its key.
        assertArrayEquals(new int[]{3, 7}, new int[]{read.items.keyAt(0), read.items.keyAt(1)});
        assertEquals(new Rect(5, 6, 7, 8), read.items.valueAt(0));
        assertEquals(new Rect(1, 2, 3, 4), read.items.valueAt(1));
    }

    @Test
    public void ringBufferResizeKeepsLogicalPositions() {
        RingBuffer buffer = new RingBuffer();
        buffer.head = 5;
        buffer.tail = 7;
        // With head 5 and tail 7, the old slots 1 and 2 ("b", "c") land at slots 5 and 6 of the
        // new array, which also becomes buffer.items.
        Object[] items = buffer.resize(new Object[]{"a", "b", "c", "d"}, 2, 8);
        assertSame(items, buffer.items);
        assertEquals("b", items[5]);
        assertEquals("c", items[6]);
        // Arguments of null, 0 and 0 must fail with the overflow message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> buffer.resize(null, 0, 0));
        assertEquals("Buffer size overflow", e.getMessage());
    }

    @Test
    public void stateRefStoresNullAsTheSentinelAndIgnoresTheSameValue() {
        StateRef ref = new StateRef("a");
        ref.setValue(null);
        // Null is stored as Constants.SENTINEL in the field STATE_UPDATER reads, and getValue
        // turns it back into null.
        assertSame(Constants.SENTINEL, StateRef.STATE_UPDATER.get(ref));
        assertNull(ref.getValue());
        int sequence = ref.sequence;
        // Setting null again leaves sequence unchanged, so an equal value is not counted as a
        // change.
        ref.setValue(null);
        assertEquals(sequence, ref.sequence);
    }

    @Test
    public void valueKeysAreEqualAndFalseProviderIsFalse() {
        // Any two ValueKeys are equal and hash alike, so one fresh key finds another's entry in a
        // map.
        assertEquals(new ValueKey(), new ValueKey());
        assertEquals(new ValueKey().hashCode(), new ValueKey().hashCode());
        assertEquals(Boolean.FALSE, FalseProvider.INSTANCE.get());
    }

    @Test
    public void savedStringTellsItsListenerWithoutPreferences() {
        String[] heard = new String[1];
        // With no preferences to write to, saveString must still tell the listener registered for
        // the key.
        PreferenceStore.preferences = null;
        PreferenceStore.listeners.put("url", (ValueListener) value -> heard[0] = (String) value);
        PreferenceStore.saveString("url", "http://localhost:8080");
        // Cleared before the assertion so the static map is empty for later tests even if the
        // check fails.
        PreferenceStore.listeners.clear();
        assertEquals("http://localhost:8080", heard[0]);
    }
}

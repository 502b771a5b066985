package com.zennora.reader.jinshu.lib_common.databus;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveDataBusTest {

    @Test
    public void aPostReachesTheObserversOfItsKeyOnly() {
        List<Object> shelf = new ArrayList<>();
        List<Boolean> other = new ArrayList<>();
        Observer<Object> shelfObserver = shelf::add;
        Observer<Boolean> otherObserver = other::add;
        LiveDataBus.get().with("key_shelf_change").observeForever(shelfObserver);
        LiveDataBus.get().with("key_other", Boolean.class).observeForever(otherObserver);
        // The bus is one for the whole run: a value an earlier test left on a key arrives at once.
        shelf.clear();
        other.clear();

        // The typed and the untyped channel of one key are the same channel.
        LiveDataBus.get().with("key_shelf_change", Boolean.class).setValue(true);

        assertEquals(List.of(true), shelf);
        assertEquals(List.of(), other);
        LiveDataBus.get().with("key_shelf_change").removeObserver(shelfObserver);
        LiveDataBus.get().with("key_other", Boolean.class).removeObserver(otherObserver);
    }
}

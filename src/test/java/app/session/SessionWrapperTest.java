/*
 * Walks one SessionWrapper through its life: opening, track metadata, event listeners, keyed
 * items, options, binding to an activity, and saving and restoring state. The session is opened
 * once and reused, so each step depends on the ones before it. The counts and positions checked
 * near the end follow from the earlier events and items.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionWrapperTest {
    @Test
    public void anOpenSessionGivesBackWhatItWasGiven() {
        Bundle extras = new Bundle();
        extras.putString("title", "Night story");
        extras.putString("author", "Narrator");
        extras.putString("artist", "Choir");
        extras.putString("album", "Stories");
        extras.putString("genre", "Kids");
        SessionWrapper session = SessionWrapper.open(RuntimeEnvironment.getApplication(), "provider", "store", "fa", extras);
        // A second open returns the same session and ignores its new arguments.
        assertSame(session, SessionWrapper.open(RuntimeEnvironment.getApplication(), "other", "other", "en", null));
        assertEquals("Night story Narrator Choir Stories Kids",
                String.join(" ", session.getTitle(), session.getAuthor(), session.getArtist(), session.getAlbum(), session.getGenre()));

        Bundle listener = new Bundle();
        session.register(listener);
        // A registered Bundle listener gets the latest event's name, source and extras written
        // into it.
        session.deliverEvent("play");
        Bundle eventExtras = new Bundle();
        eventExtras.putInt("page", 3);
        session.deliverEventWithExtras("page", "slideshow", eventExtras);
        assertEquals("page slideshow 3", listener.getString("event") + " " + listener.getString("source") + " " + listener.getInt("page"));
        session.unregister(listener);
        // After unregister, the listener keeps the previous event.
        session.deliverEvent("stop");
        assertEquals("page", listener.getString("event"));
        session.cancelEvent("stop");
        // Two remain after play, page and stop, with stop cancelled.
        assertEquals(2, session.getCount());

        session.putItem("s01", "first", null);
        session.putItem("s03", "third", null);
        session.putItem("s02", "second", new Bundle());
        // Values come back for the two keys asked, in that order; the s03 item is not included.
        assertEquals(Arrays.asList("first", "second"), session.queryItems("s01", "s02"));
        assertEquals(2, session.getPosition("s02"));
        // An unknown key gives -1.
        assertEquals(-1, session.getPosition("s09"));

        session.setOption("player", "volume", 7);
        // The option set above appears alongside the parsed param string.
        Map params = session.loadParams("player", "speed=2", true);
        assertEquals(7, params.get("volume"));
        // A later load with no params still holds speed, so params loaded earlier are kept.
        assertEquals("2", session.loadParams("player", null, false).get("speed"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        session.bind(activity, "page-3", "resume");
        // bind stores the value in the activity's intent under the given key.
        assertEquals("page-3", activity.getIntent().getStringExtra("resume"));

        Bundle state = new Bundle();
        session.saveState(state);
        session.putItem("s04", "fourth", null);
        session.deliverEvent("extra");
        // Restoring the saved Bundle drops the item and the event added after the save.
        session.restoreState(state);
        assertEquals(-1, session.getPosition("s04"));
        assertEquals(2, session.getCount());
    }
}

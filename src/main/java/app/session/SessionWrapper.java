/*
 * Thin facade over one SessionCore. Each instance method passes its arguments unchanged to the
 * wrapped session and returns its result, with no state or checks of its own. The static open call
 * gets a SessionCore from the given context and settings and returns that core's own wrapper, so
 * callers usually get instances from open rather than the constructor. Save and restore share one
 * core method and differ only by a boolean flag.
 */
package app.session;

import core.SessionCore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class SessionWrapper {
    private final SessionCore session;

    public SessionWrapper(SessionCore session) {
        this.session = session;
    }

    public static SessionWrapper open(Context context, String provider, String mediaStore, String language, Bundle extras) {
        return SessionCore.getInstance(context, provider, mediaStore, language, extras).getWrapper();
    }

    public void deliverEvent(String event) {
        this.session.deliverEvent(event);
    }

    public void deliverEventWithExtras(String event, String source, Bundle extras) {
        this.session.deliverEventWithExtras(event, source, extras);
    }

    public void cancelEvent(String event) {
        this.session.cancelEvent(event);
    }

    public long getCount() {
        return this.session.getCount();
    }

    public String getTitle() {
        return this.session.getTitle();
    }

    public String getAuthor() {
        return this.session.getAuthor();
    }

    public List queryItems(String first, String second) {
        return this.session.queryItems(first, second);
    }

    public String getArtist() {
        return this.session.getArtist();
    }

    public String getAlbum() {
        return this.session.getAlbum();
    }

    public String getGenre() {
        return this.session.getGenre();
    }

    public int getPosition(String path) {
        return this.session.getPosition(path);
    }

    public Map loadParams(String group, String query, boolean save) {
        return this.session.loadParams(group, query, save);
    }

    public void putItem(String key, String value, Bundle meta) {
        this.session.putItem(key, value, meta);
    }

    /**
     * Saving passes false to handleState and discards whatever it returns.
     */
    public void saveState(Bundle state) {
        this.session.handleState(state, false);
    }

    /**
     * Same core call as saveState but with true, and it returns the Bundle the core produces.
     */
    public Bundle restoreState(Bundle state) {
        return this.session.handleState(state, true);
    }

    public void register(Bundle extras) {
        this.session.register(extras);
    }

    public void unregister(Bundle extras) {
        this.session.unregister(extras);
    }

    public void bind(Activity activity, String value, String tag) {
        this.session.bind(activity, value, tag);
    }

    /**
     * Always passes true as the fourth argument, so callers of this wrapper cannot choose another
     * value.
     */
    public void setOption(String group, String key, Object value) {
        this.session.setOption(group, key, value, true);
    }
}

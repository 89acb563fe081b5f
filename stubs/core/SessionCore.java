// Replacement for the session core that no registry serves: the process's one session, kept in
// memory. Events, items, options and params, saved state, listeners and the bound activity are
// all held here and read back through SessionWrapper.
package core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.session.SessionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SessionCore {
    private static SessionCore instance;

    private final Bundle extras;
    private final SessionWrapper wrapper = new SessionWrapper(this);
    private final List<String> events = new ArrayList<>();
    private final LinkedHashMap<String, String> items = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> params = new HashMap<>();
    private final List<Bundle> listeners = new ArrayList<>();
    private String boundValue;
    private String boundTag;

    private SessionCore(Bundle extras) {
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
    }

    /**
     * The process's one core, made by the first call from its extras (title, author, artist, album,
     * genre) and from the provider, media store and language, which the extras hold too.
     */
    public static synchronized SessionCore getInstance(Context context, String provider, String mediaStore, String language, Bundle extras) {
        if (instance == null) {
            instance = new SessionCore(extras);
            instance.extras.putString("provider", provider);
            instance.extras.putString("mediaStore", mediaStore);
            instance.extras.putString("language", language);
        }
        return instance;
    }

    public SessionWrapper getWrapper() {
        return wrapper;
    }

    /** Counts the event and hands it to every registered listener. */
    public synchronized void deliverEvent(String event) {
        deliverEventWithExtras(event, null, null);
    }

    public synchronized void deliverEventWithExtras(String event, String source, Bundle eventExtras) {
        events.add(event);
        for (Bundle listener : listeners) {
            if (eventExtras != null) {
                listener.putAll(eventExtras);
            }
            listener.putString("event", event);
            listener.putString("source", source);
        }
    }

    /** Takes back one delivery of the event. */
    public synchronized void cancelEvent(String event) {
        events.remove(event);
    }

    public synchronized long getCount() {
        return events.size();
    }

    public String getTitle() {
        return extras.getString("title");
    }

    public String getAuthor() {
        return extras.getString("author");
    }

    public String getArtist() {
        return extras.getString("artist");
    }

    public String getAlbum() {
        return extras.getString("album");
    }

    public String getGenre() {
        return extras.getString("genre");
    }

    public synchronized void putItem(String key, String value, Bundle meta) {
        items.put(key, value);
    }

    /** The values of the items whose keys lie from first to second, in the order they were put. */
    public synchronized List queryItems(String first, String second) {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, String> item : items.entrySet()) {
            if (item.getKey().compareTo(first) >= 0 && item.getKey().compareTo(second) <= 0) {
                found.add(item.getValue());
            }
        }
        return found;
    }

    /** The item's place in the order the items were put, or -1. */
    public synchronized int getPosition(String path) {
        return new ArrayList<>(items.keySet()).indexOf(path);
    }

    /** Keeps the option under the group and key, where loadParams reads it. */
    public synchronized void setOption(String group, String key, Object value, boolean keep) {
        params.computeIfAbsent(group, g -> new HashMap<>()).put(key, value);
    }

    /**
     * The group's kept params with those of the query ("a=1&amp;b=2") over them; with save, the
     * query's params are kept too.
     */
    public synchronized Map loadParams(String group, String query, boolean save) {
        Map<String, Object> loaded = new HashMap<>(params.getOrDefault(group, new HashMap<>()));
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                loaded.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        if (save) {
            params.put(group, new HashMap<>(loaded));
        }
        return loaded;
    }

    /** Saves the items, the events and the bound value into the state, or restores them from it. */
    public synchronized Bundle handleState(Bundle state, boolean restore) {
        if (restore) {
            items.clear();
            ArrayList<String> keys = state.getStringArrayList("itemKeys");
            ArrayList<String> values = state.getStringArrayList("itemValues");
            for (int i = 0; keys != null && i < keys.size(); i++) {
                items.put(keys.get(i), values.get(i));
            }
            events.clear();
            ArrayList<String> savedEvents = state.getStringArrayList("events");
            if (savedEvents != null) {
                events.addAll(savedEvents);
            }
            boundTag = state.getString("boundTag");
            boundValue = state.getString("boundValue");
        } else {
            state.putStringArrayList("itemKeys", new ArrayList<>(items.keySet()));
            state.putStringArrayList("itemValues", new ArrayList<>(items.values()));
            state.putStringArrayList("events", new ArrayList<>(events));
            state.putString("boundTag", boundTag);
            state.putString("boundValue", boundValue);
        }
        return state;
    }

    /** The listener is a Bundle that receives each delivered event. */
    public synchronized void register(Bundle listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(Bundle listener) {
        listeners.remove(listener);
    }

    /** Binds the activity: its intent gets the value under the tag. */
    public synchronized void bind(Activity activity, String value, String tag) {
        boundValue = value;
        boundTag = tag;
        activity.getIntent().putExtra(tag, value);
    }
}

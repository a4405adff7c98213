/*
 * Supplies app-wide objects: an application Context, a Gson that re-reads log search results, an
 * OkHttp builder and client, and small services built from a Context. Apart from provideContext,
 * each method builds a new object on every call from its parameters alone. The only captured state
 * is the plain Gson held by the LogData deserializer. provideHttpClient expects a builder such as
 * the one from provideHttpClientBuilder and finishes it with timeouts.
 */
package com.privovio.basebusiness.inject.module;

import android.app.Application;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.data.db.AppConsoleDataSource;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.HttpLogInterceptor;
import com.privovio.data.models.log.LogData;
import com.privovio.data.models.log.LogHit;
import com.privovio.data.models.log.LogTarget;
import com.privovio.library.api.TimeoutInterceptor;
import com.privovio.library.network.NetworkManager;
import com.privovio.library.network.NetworkManagerImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AppModule {
    /**
     * Returns the application-level context of the given Application rather than the object passed
     * in.
     */
    Context provideContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * Builds a Gson whose one custom rule is for LogData. The default mapping runs first. The raw
     * hits array is then walked again, and the flat key/value pairs of each hit's actor, event and
     * target objects are copied into string maps on the parsed model.
     */
    Gson provideGson() {
        // This second Gson has no adapters and does the default LogData parse inside the
        // deserializer. Calling the outer Gson there would reach this same adapter again and
        // recurse without end.
        Gson gson = new GsonBuilder().create();
        return new GsonBuilder()
                .registerTypeAdapter(LogData.class, (JsonDeserializer<LogData>) (json, typeOfT, context) -> {
                    LogData logData = gson.fromJson(json, LogData.class);

                    // Any exception in this block stops the enrichment but not the parse, and
                    // logData is still returned with whatever maps were attached before the
                    // failure. A failure in the first loop means no maps are attached at all,
                    // because the second loop never starts.
                    try {
                        JsonObject jsonObject = json.getAsJsonObject();
                        JsonArray mArray = jsonObject.getAsJsonArray("hits");

                        // These are parallel collections indexed by raw hit position: entry i
                        // holds the maps for the i-th element of the hits array, so the second
                        // pass can pair it with logData.hits by index. targetMap keys each hit
                        // index to that hit's list of target maps.
                        List<Map<String, String>> actorList = new ArrayList<>();
                        List<Map<String, String>> eventList = new ArrayList<>();
                        Map<Integer, ArrayList<Map<String, String>>> targetMap = new ArrayMap<>();

                        // A response with no hits array leaves all three collections empty, so the
                        // second pass attaches nothing.
                        if (mArray != null) {
                            for (int i = 0; i < mArray.size(); i++) {
                                JsonObject hitObject = mArray.get(i).getAsJsonObject();
                                // actor
                                JsonObject sourceObject = hitObject.getAsJsonObject("_source");
                                // A hit lacking _source throws here and ends the walk through the
                                // catch. A missing or non-object actor or event gives an empty map.
                                JsonElement actorElement = sourceObject.get("actor");
                                JsonObject eventObject = actorElement != null && actorElement.isJsonObject()
                                        ? actorElement.getAsJsonObject() : new JsonObject();
                                Set<Map.Entry<String, JsonElement>> sourceSet = eventObject.entrySet();
                                Map<String, String> actorEntity = new LinkedHashMap<>();
                                for (Map.Entry<String, JsonElement> entry : sourceSet) {
                                    // Only primitive values are copied; nested objects, arrays and
                                    // JSON null are skipped. getAsString turns numbers and
                                    // booleans into text, so {"id": 42, "ok": true, "tags": []}
                                    // yields {id=42, ok=true}. LinkedHashMap keeps the keys in
                                    // JSON order.
                                    if (entry.getValue() instanceof JsonPrimitive) {
                                        String key = entry.getKey();
                                        String value = entry.getValue().getAsString();
                                        actorEntity.put(key, value);
                                    }
                                }
                                // The map is added even when empty, so actorList stays as long as
                                // the raw hits walked so far and indexes stay aligned.
                                actorList.add(actorEntity);

                                // event
                                JsonObject mSourceObject = hitObject.getAsJsonObject("_source");
                                JsonElement eventElement = mSourceObject.get("event");
                                JsonObject mEventObject = eventElement != null && eventElement.isJsonObject()
                                        ? eventElement.getAsJsonObject() : new JsonObject();
                                Set<Map.Entry<String, JsonElement>> mSourceSet = mEventObject.entrySet();
                                Map<String, String> eventEntity = new LinkedHashMap<>();
                                for (Map.Entry<String, JsonElement> entry : mSourceSet) {
                                    if (entry.getValue() instanceof JsonPrimitive) {
                                        String key = entry.getKey();
                                        String value = entry.getValue().getAsString();
                                        eventEntity.put(key, value);
                                    }
                                }
                                eventList.add(eventEntity);

                                // target
                                JsonObject targetHitObject = hitObject.getAsJsonObject("_source");
                                // A missing target array leaves an empty list for this hit. A
                                // target that is present but not an array makes getAsJsonArray
                                // throw, which ends the walk through the catch.
                                JsonArray targetJsonArray = targetHitObject.getAsJsonArray("target");
                                ArrayList<Map<String, String>> targetArray = new ArrayList<>();
                                if (targetJsonArray != null) {
                                    for (int j = 0; j < targetJsonArray.size(); j++) {
                                        JsonElement targetElement = targetJsonArray.get(j);
                                        // Non-object elements become empty maps instead of being
                                        // dropped, so the j-th map still lines up with the j-th
                                        // LogTarget.
                                        JsonObject jsonTarget = targetElement.isJsonObject()
                                                ? targetElement.getAsJsonObject() : new JsonObject();
                                        Set<Map.Entry<String, JsonElement>> mTargetSourceSet = jsonTarget.entrySet();
                                        Map<String, String> targetEntity = new LinkedHashMap<>();
                                        for (Map.Entry<String, JsonElement> entry : mTargetSourceSet) {
                                            if (entry.getValue() instanceof JsonPrimitive) {
                                                String key = entry.getKey();
                                                String value = entry.getValue().getAsString();
                                                targetEntity.put(key, value);
                                            }
                                        }
                                        targetArray.add(targetEntity);
                                    }
                                }
                                // The list is stored under the hit index even when it is empty, so
                                // every walked hit has an entry.
                                targetMap.put(i, targetArray);
                            }
                        }

                        // In the second pass each map is attached to the model object at the same
                        // position. Hits whose source, actor or event did not parse into an object
                        // are skipped, and the i < size checks guard against a model list longer
                        // than the raw array.
                        List<LogHit> hits = logData.hits;
                        if (hits != null) {
                            for (int i = 0; i < hits.size(); i++) {
                                if (hits.get(i).getSource() != null &&
                                        hits.get(i).getSource().getActor() != null &&
                                        i < actorList.size()) {
                                    // The cast holds because every map in these lists was created
                                    // as a LinkedHashMap.
                                    hits.get(i).getSource().getActor().setMap((LinkedHashMap<String, String>) actorList.get(i));
                                }
                                if (hits.get(i).getSource() != null &&
                                        hits.get(i).getSource().getEvent() != null &&
                                        i < eventList.size()) {
                                    hits.get(i).getSource().getEvent().setMap((LinkedHashMap<String, String>) eventList.get(i));
                                }
                                if (hits.get(i).getSource() != null &&
                                        hits.get(i).getSource().getTarget() != null) {
                                    List<LogTarget> target = hits.get(i).getSource().getTarget();
                                    ArrayList<Map<String, String>> targets = targetMap.get(i);
                                    int size = targets.size();
                                    // The loop stops at the shorter of the model list and the raw
                                    // list. For example, 3 LogTargets and 2 raw targets set maps
                                    // on the first two only. Null LogTarget entries are passed
                                    // over.
                                    for (int j = 0; j < target.size() && j < size; j++) {
                                        if (target.get(j) != null) {
                                            target.get(j).setMap((LinkedHashMap<String, String>) targets.get(j));
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return logData;
                })
                .create();
    }

    /**
     * Starts an OkHttp builder with two application interceptors. OkHttp runs them in the order
     * they were added, so TimeoutInterceptor sees each request before HttpLogInterceptor does.
     */
    OkHttpClient.Builder provideHttpClientBuilder() {
        final HttpLogInterceptor logInterceptor = new HttpLogInterceptor();
        logInterceptor.setLevel(HttpLogInterceptor.Level.BASIC);

        return new OkHttpClient.Builder()
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(logInterceptor);
    }

    /**
     * Finishes the supplied builder with fixed timeouts: 10 seconds to connect, 10 seconds between
     * reads and 60 seconds for writes. The builder is changed in place, so the same builder object
     * keeps these settings and its interceptors if it is built again.
     */
    OkHttpClient provideHttpClient(OkHttpClient.Builder builder) {
        return builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns a new NetworkManagerImpl on each call, exposed only through the NetworkManager
     * interface.
     */
    NetworkManager provideNetworkManager(Context context) {
        return new NetworkManagerImpl(context);
    }

    /**
     * AppToast receives both the Context and whatever Gson the caller passes in.
     */
    AppToast provideAppToast(Context context, Gson gson) {
        return new AppToast(context, gson);
    }

    AppRateManager provideAppRateManager(Context context) {
        return new AppRateManager(context);
    }

    /**
     * Hands back the concrete AppConsoleDataSource typed as IAppConsoleDataSource, so callers
     * depend only on the interface.
     */
    IAppConsoleDataSource getAppConsoleDataSource(Context context, AppPreference appPreference, UserProfileManager userProfileManager) {
        return new AppConsoleDataSource(context, appPreference, userProfileManager);
    }
}

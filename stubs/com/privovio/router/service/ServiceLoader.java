// Stand-in for the router library's service registry (the library is not served). The generated
// ServiceInit_* classes put interface -> (key, implementation, singleton); load(interface).get(key)
// makes the implementation (through its (Context) or no-argument constructor), singletons once
// through SingletonPool. lazyInit() finds the ServiceInit_* classes on the class path and runs them.
package com.privovio.router.service;

import android.content.Context;

import com.privovio.router.core.Debugger;
import com.privovio.router.utils.SingletonPool;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ServiceLoader<I> {
    static final String INIT_PACKAGE = "com.privovio.router.generated.service";
    private static final Map<Class<?>, ServiceLoader<?>> SERVICES = new HashMap<>();
    private static boolean sInitDone;

    private final Map<String, Class<?>> mImpls = new LinkedHashMap<>();
    private final Map<String, Boolean> mSingletons = new HashMap<>();

    public static synchronized void put(Class<?> interfaceClass, String key, Class<?> implClass, boolean singleton) {
        ServiceLoader<?> loader = SERVICES.get(interfaceClass);
        if (loader == null) {
            loader = new ServiceLoader<>();
            SERVICES.put(interfaceClass, loader);
        }
        loader.mImpls.put(key, implClass);
        loader.mSingletons.put(key, singleton);
    }

    @SuppressWarnings("unchecked")
    public static <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        lazyInit();
        synchronized (ServiceLoader.class) {
            ServiceLoader<T> loader = (ServiceLoader<T>) SERVICES.get(interfaceClass);
            return loader != null ? loader : new ServiceLoader<>();
        }
    }

    public <T extends I> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends I> T get(String key, Context context) {
        Class<?> impl = mImpls.get(key);
        if (impl == null) {
            return null;
        }
        if (Boolean.TRUE.equals(mSingletons.get(key))) {
            return (T) SingletonPool.get(impl, context);
        }
        return (T) create(impl, context);
    }

    public List<I> getAll() {
        List<I> all = new ArrayList<>();
        for (String key : mImpls.keySet()) {
            I service = get(key);
            if (service != null) {
                all.add(service);
            }
        }
        return all;
    }

    /** Makes an instance through the (Context) constructor, else the no-argument one. */
    public static Object create(Class<?> impl, Context context) {
        try {
            if (context != null) {
                try {
                    return impl.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException ignored) {
                    // falls through to the no-argument constructor
                }
            }
            return impl.getConstructor().newInstance();
        } catch (Exception e) {
            Debugger.fatal(e);
            return null;
        }
    }

    /** Runs once; callers on other threads wait until every table is registered. */
    public static synchronized void lazyInit() {
        if (sInitDone) {
            return;
        }
        sInitDone = true;
        for (String name : findInitClasses()) {
            try {
                Class.forName(name).getMethod("init").invoke(null);
            } catch (Exception e) {
                Debugger.fatal(e);
            }
        }
    }

    /** The ServiceInit_* classes of INIT_PACKAGE, read from the class path's folders and jars. */
    private static TreeSet<String> findInitClasses() {
        TreeSet<String> names = new TreeSet<>();
        String dir = INIT_PACKAGE.replace('.', '/');
        try {
            ClassLoader loader = ServiceLoader.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                    if (files == null) {
                        continue;
                    }
                    for (File file : files) {
                        addInitClass(names, file.getName());
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                            addInitClass(names, entry.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Debugger.fatal(e);
        }
        return names;
    }

    private static void addInitClass(TreeSet<String> names, String fileName) {
        if (fileName.startsWith("ServiceInit_") && fileName.endsWith(".class") && !fileName.contains("$")) {
            names.add(INIT_PACKAGE + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}

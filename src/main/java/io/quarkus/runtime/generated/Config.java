/*
 * Reads configuration into typed objects by reflection. Loading the class runs the static block
 * once, which installs a config built by ConfigUtils and then releases the config the resolver
 * returns; calling the empty ensureInitialized just forces that load. createRunTimeConfig fills
 * the five public static fields, each from its own property prefix, and they stay null until it
 * runs, so a startup task that reads them, such as the logging setup reading LogConfig_2, must
 * come after it. fill walks declared, not inherited, fields and recurses into groups and maps.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

public class Config {

    public static HttpConfiguration HttpConfiguration_2;
    public static VertxConfiguration VertxConfiguration_2;
    public static ThreadPoolConfig ThreadPoolConfig_2;
    public static InfinispanClientRuntimeConfig InfinispanClientRuntimeConfig_2;
    public static LogConfig LogConfig_2;

    static {
        // application.properties, META-INF/microprofile-config.properties, system properties and environment
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true).build());
        ConfigProviderResolver cpr = ConfigProviderResolver.instance();
        cpr.releaseConfig(cpr.getConfig());
    }

    /**
     * Calling this forces class initialization, so the static block has run by the time it
     * returns; later calls do nothing.
     */
    public static void ensureInitialized() {
    }

    public static void createRunTimeConfig() {
        SmallRyeConfig c = (SmallRyeConfig) ConfigProvider.getConfig();
        HttpConfiguration_2 = fill(HttpConfiguration.class, "quarkus.http", c);
        VertxConfiguration_2 = fill(VertxConfiguration.class, "quarkus.vertx", c);
        ThreadPoolConfig_2 = fill(ThreadPoolConfig.class, "quarkus.thread-pool", c);
        InfinispanClientRuntimeConfig_2 = fill(InfinispanClientRuntimeConfig.class, "quarkus.infinispan-client", c);
        LogConfig_2 = fill(LogConfig.class, "quarkus.log", c);
    }

    // Gives each @ConfigItem its configured value or its defaultValue; @ConfigGroup fields and maps of groups
    // are filled under their own prefix.
    static <T> T fill(Class<T> type, String prefix, SmallRyeConfig c) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T o = ctor.newInstance();
            for (Field f : type.getDeclaredFields()) {
                ConfigItem ci = f.getAnnotation(ConfigItem.class);
                boolean group = f.getType().isAnnotationPresent(ConfigGroup.class);
                // Static fields, and fields that are neither config items nor of a group type, are
                // skipped; past this point every non-group field has a ConfigItem.
                if (Modifier.isStatic(f.getModifiers()) || ci == null && !group) {
                    continue;
                }
                // A group field with no ConfigItem is named as if it used the hyphenated default.
                // With prefix quarkus.http and ELEMENT_NAME on a field named port, the key becomes
                // quarkus.http.port; PARENT reuses the prefix itself, and any other name is
                // appended as written.
                String n = ci == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : ci.name();
                n = n.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (n.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(f.getName())
                                : n.equals(ConfigItem.ELEMENT_NAME) ? f.getName() : n);
                f.setAccessible(true);
                if (group) {
                    f.set(o, fill(f.getType(), n, c));
                } else if (f.getType() == Map.class) {
                    // Only the value type argument is used; it must be a plain class, which is
                    // filled like a group under each key's own prefix.
                    Class<?> valueType = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[1];
                    Map<String, Object> map = new HashMap<>();
                    for (String name : c.getPropertyNames()) {
                        if (name.startsWith(n + ".")) {
                            String rest = name.substring(n.length() + 1);
                            // A quoted key runs to its closing quote, so dots inside it stay in
                            // the key. With n = a.b, the property a.b."x.y".level gives rest
                            // "x.y".level, end 4 + 1 = 5, key "x.y" and map key x.y, filled under
                            // a.b."x.y"; a.b.x.level gives key x, and a.b.x, with no further dot,
                            // gives end -1 and key x.
                            int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
                            String key = end > 0 ? rest.substring(0, end) : rest;
                            // Many properties share one key, so this check, made on the unquoted
                            // key, fills each key only once.
                            if (!map.containsKey(key.replace("\"", ""))) {
                                map.put(key.replace("\"", ""), fill(valueType, n + "." + key, c));
                            }
                        }
                    }
                    f.set(o, map);
                } else {
                    String v = c.getRawValue(n);
                    if (v == null) {
                        // NO_DEFAULT falls back to an empty string, which is then left to the
                        // converter.
                        v = ci.defaultValue().equals(ConfigItem.NO_DEFAULT) ? "" : ci.defaultValue();
                    }
                    Object value = converter(f.getGenericType(), c).convert(v);
                    // A null from the converter leaves whatever the no-argument constructor put in
                    // the field.
                    if (value != null) {
                        f.set(o, value);
                    }
                }
            }
            return o;
        } catch (ReflectiveOperationException e) {
            // Only reflection failures are wrapped here; exceptions thrown by a converter
            // propagate unchanged.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Converter<?> converter(Type type, SmallRyeConfig c) {
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            // The element converter is built first, recursively, from the first type argument, so
            // Optional<List<String>> becomes an optional converter around a collection converter
            // of String; any other parameterized type collects into an ArrayList.
            Converter<?> item = converter(p.getActualTypeArguments()[0], c);
            return p.getRawType() == Optional.class ? Converters.newOptionalConverter(item)
                    : Converters.newCollectionConverter(item, ArrayList::new);
        }
        Class<?> cls = (Class<?>) type;
        // Enums get HyphenateEnumConverter; any other class uses the converter the config holds
        // for it.
        return cls.isEnum() ? new HyphenateEnumConverter(cls) : c.getConverter(cls);
    }
}

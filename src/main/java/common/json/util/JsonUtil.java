package common.json.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * JSON to objects and back, with fastjson.
 */
public final class JsonUtil {
    /**
     * fastjson's default feature bits, to pass to fromJson for the usual parsing.
     */
    public static final int DEFAULT_PARSER_FEATURE = JSON.DEFAULT_PARSER_FEATURE;

    private JsonUtil() {
    }

    /**
     * Takes a Type, so generic targets keep their type arguments.
     */
    public static <T> T parse(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    /** Parses with the given fastjson parser feature bits. */
    public static <T> T fromJson(String json, Class<T> clazz, int features) {
        return JSON.parseObject(json, (Type) clazz, features);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}

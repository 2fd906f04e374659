/*
 * Describes a generic type built at run time for Gson, and an args entry may itself be one, which
 * gives nesting. The args array is stored and returned without copying, and the owner type is
 * always null.
 */
package com.dralero.stewardworkers.utils.gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * raw&lt;args&gt; as a Type for Gson, e.g. BaseBean&lt;List&lt;X&gt;&gt;.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}

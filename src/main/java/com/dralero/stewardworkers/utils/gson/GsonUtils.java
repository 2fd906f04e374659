/*
 * Turns JSON into a BaseBean whose generic payload is either one object or a list of the given
 * class. It builds the parameterized Type at runtime and hands it to a new Gson instance on each
 * call.
 */
package com.dralero.stewardworkers.utils.gson;

import com.google.gson.Gson;
import com.dralero.stewardworkers.bean.BaseBean;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {

    public static <T> BaseBean<T> parseJsonObj(String json, Class<T> cls){
        Type type = new ParameterizedTypeImpl(BaseBean.class, new Class[]{cls});
        return new Gson().fromJson(json, type);
    }


    public static <T> BaseBean<List<T>> parseJsonList(String json, Class<T> cls){
        Type type = new ParameterizedTypeImpl(BaseBean.class, new Type[]{new ParameterizedTypeImpl(List.class,new Class[]{cls})});
        return new Gson().fromJson(json, type);
    }
}

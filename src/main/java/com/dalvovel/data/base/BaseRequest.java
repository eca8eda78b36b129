/*
 * Turns a subclass's private fields into request parameters by reflection, then adds the student,
 * school and room ids from AppConfig when a student id is set.
 */
package com.dalvovel.data.base;

import com.dalvovel.app.AppConfig;
import com.dalvovel.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BaseRequest {
    protected HashMap<String, String> params = new HashMap<>();

    public HashMap<String, String> getParams() {

        Field[] fields = getClass().getDeclaredFields();

        for (Field field : fields) {
            //只取仅由private修饰的变量
            if (field.getModifiers() == Modifier.PRIVATE) {
                try {
                    field.setAccessible(true);
                    // A null value is stored as the text null.
                    params.put(field.getName(), String.valueOf(field.get(this)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        if(!StringUtils.isEmpty(AppConfig.student_id)){
            params.put("student_id", AppConfig.student_id);
            params.put("school_id", AppConfig.school_id);
            params.put("room_id", AppConfig.room_id);
        }

        return params;
    }

}

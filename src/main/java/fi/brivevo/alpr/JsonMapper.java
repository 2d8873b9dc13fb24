package fi.brivevo.alpr;

import org.json.JSONObject;

/**
 * Turns one object of a JSON array into T (see Utils.jsonArrayToObjects).
 */
public interface JsonMapper<T>
{
    T map(JSONObject jsonObject);
}

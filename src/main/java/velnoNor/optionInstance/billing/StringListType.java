/*
 * Captures the generic type List<String> so Gson can deserialize a JSON array of strings.
 */
package velnoNor.optionInstance.billing;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
}

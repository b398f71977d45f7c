/*
 * A name and a value string, each set once in the constructor and only readable afterwards, with
 * no null checks.
 */
package velnoNor.optionInstance.util;

public class NameValuePair {
    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        super();
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

}

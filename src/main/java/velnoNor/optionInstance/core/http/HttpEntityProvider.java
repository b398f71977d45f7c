/*
 * Abstraction for any object that can supply an Apache HttpEntity on demand.
 */
package velnoNor.optionInstance.core.http;

import org.apache.http.HttpEntity;

public interface HttpEntityProvider {
    HttpEntity getEntity();
}

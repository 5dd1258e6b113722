/*
 * Serializable holder for five request strings: name, url, body, token and tag. The fields are
 * public and also have plain getters and setters, so callers may use either. No accessor checks,
 * transforms or copies its value, so null and empty strings are stored as given.
 */
package app.http;

import java.io.Serializable;

public class Payload implements Serializable {
    public String name;
    public String url;
    public String body;
    public String token;
    public String tag;

    public void setName(String name) {
        this.name = name;
    }
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }
}

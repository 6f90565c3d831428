package ua.obbevik.domain.beans;

/**
 * The login result. code is the HTTP status: 201 for a new client, 200 for a known one.
 */
public class FullUser {
    private int code;
    private String accessToken;
    private FmcToken fmcToken;
    private Client client;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public FmcToken getFmcToken() {
        return fmcToken;
    }

    public void setFmcToken(FmcToken fmcToken) {
        this.fmcToken = fmcToken;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }
}

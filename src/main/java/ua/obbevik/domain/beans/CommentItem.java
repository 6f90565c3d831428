/*
 * Plain holder for one comment entry: a user's name, publication string and comment, paired with
 * the same three values for a support reply. All six fields start as null and change only through
 * the setters, so a comment without a reply simply leaves the support fields null.
 */
package ua.obbevik.domain.beans;

public class CommentItem {
    /**
     * Published values are kept as raw strings; no date parsing or validation happens here.
     */
    private String userName;
    private String userPublished;
    private String userComment;
    private String supportName;
    private String supportPublished;
    private String supportComment;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPublished() {
        return userPublished;
    }

    public void setUserPublished(String userPublished) {
        this.userPublished = userPublished;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public String getSupportName() {
        return supportName;
    }

    public void setSupportName(String supportName) {
        this.supportName = supportName;
    }

    public String getSupportPublished() {
        return supportPublished;
    }

    public void setSupportPublished(String supportPublished) {
        this.supportPublished = supportPublished;
    }

    public String getSupportComment() {
        return supportComment;
    }

    public void setSupportComment(String supportComment) {
        this.supportComment = supportComment;
    }
}

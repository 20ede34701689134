/*
 * Holds a nickname, a gender and one picture address as strings. The names are lower case or
 * underscored, so field and bean property names match, for example figureurl_qq_2.
 */
package renvoria.lemihou.bean;

public class QqUserInfo {

    private String nickname;
    private String gender;
    private String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}

package UtilsClass;

import java.util.ArrayList;

/**
 * One question with its options; the answer is one of the options.
 */
public class DataModel {

    private String question;
    private String answer;
    private ArrayList<String> optionlist = new ArrayList<>();

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public ArrayList<String> getOptionlist() {
        return optionlist;
    }
}

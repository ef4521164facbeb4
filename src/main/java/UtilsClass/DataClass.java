/*
 * Loads quiz questions and their four options from text assets into one shared list of DataModel
 * objects, and owns the SoundManager the screens use for tap and answer sounds.
 * getDataClassInstance hands out one instance per process. Its constructor registers the sounds,
 * and uploadQuestionData fills questionArray, which the game screen then reads and reorders in
 * place. The count field carries the loading position across calls, so a completed load is not
 * repeated.
 */
package UtilsClass;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.calronex.gk.one.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public class DataClass {

    private Context mContext;
    private InputStreamReader mInputStreamReader;
    private BufferedReader mBufferedReader;
    /**
     * Filled by uploadQuestionData and returned as the same list by getQuestionArray, so callers
     * see later loads and any in-place changes.
     */
    public ArrayList<DataModel> questionArray = new ArrayList<>();
    private static DataClass dataClassInstance;
    private SoundManager soundManager;
    /**
     * Index of the next asset to read: 0 for the questions and 1 to 4 for the option files. It is
     * never reset, so once it reaches 5 later calls to uploadQuestionData read nothing, and after
     * an IOException the next call starts again at the file that failed.
     */
    int count=0;

    /**
     * Only the first caller's application context is kept; later callers get the same instance
     * whatever activity they pass.
     */
    public static DataClass getDataClassInstance(Activity activity){
        if(dataClassInstance == null)
            dataClassInstance = new DataClass(activity);

        return  dataClassInstance;
    }

    public DataClass(Activity context){
        // Keeping the application context instead of the activity lets the process-wide instance
        // outlive the screen that created it.
        mContext = context.getApplicationContext();
        // Sound ids 1, 2 and 3 are what the screens play for a button tap, a wrong answer and a
        // right answer.
        getSoundManager().initSounds(mContext);
        getSoundManager().addSound(1, R.raw.beep1);
        getSoundManager().addSound(3, R.raw.right_ans);
        getSoundManager().addSound(2, R.raw.wronge_ans);

    }

    public ArrayList<DataModel> getQuestionArray(){
        return questionArray;
    }


    // Reads the question file and the four option files line by line; the first option is the answer.
    public void uploadQuestionData(Context activity) {



        try {



            InputStream file1 = null;
            // ques.txt must be read first, because each option pass looks up the DataModel at the
            // same line index. Line n of every option file belongs to question n, and an option
            // file with more lines than ques.txt fails on questionArray.get.
            while(count < 5) {
                if(count==0)
                    file1 = activity.getAssets().open("ques.txt");

                if (count == 1)
                    file1 =activity.getAssets().open("opt1.txt");
                if (count == 2)
                    file1 = activity.getAssets().open("opt2.txt");
                if (count == 3)
                    file1 = activity.getAssets().open("opt3.txt");
                if (count == 4)
                    file1 = activity.getAssets().open("opt4.txt");

                if (file1 != null) {

                    Vector<String> datalines = new Vector<>();
                    mInputStreamReader = new InputStreamReader(file1);
                    mBufferedReader = new BufferedReader(mInputStreamReader);
                    String nextLine;


                    while ((nextLine = mBufferedReader.readLine()) != null) {
                        datalines.add(nextLine);
                    }

                    int availableBytes = file1.available();
                    byte[] buffer = new byte[availableBytes];

                    file1.read(buffer);
                        file1.close();


                    int index=0;
                    Enumeration<String> data = datalines.elements();
                    while (data.hasMoreElements()) {

                        String line = data.nextElement();
                        Log.e("tag count",""+index);
                        System.out.println(""+index);
                        if(count == 0){
                            DataModel optionData = new DataModel();
                            optionData.setQuestion(line);
                            questionArray.add(optionData);

                       }
                        else if(count == 1){
                            ArrayList<String> mList = questionArray.get(index).getOptionlist();
                            mList.add( line);
                            questionArray.get(index).setAnswer(line);

                        }
                        else{
                            ArrayList<String> mList = questionArray.get(index).getOptionlist();
                            mList.add( line);

                        }

                        index++;
                    }


                }
                count++;

            }




        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public SoundManager getSoundManager() {
        if (soundManager == null) {
            soundManager = new SoundManager();
        }
        return soundManager;
    }






}

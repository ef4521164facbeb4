package UtilsClass;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short sounds by index: each index maps to the sound last loaded for it.
 */
public class SoundManager {

    private SoundPool mSoundPool;
    private SparseIntArray mSoundPoolMap;
    private Context mContext;

    public void initSounds(Context context) {
        mContext = context;
        mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();
        mSoundPoolMap = new SparseIntArray();
    }

    public void addSound(int index, int resId) {
        mSoundPoolMap.put(index, mSoundPool.load(mContext, resId, 1));
    }

    public void playSound(int index) {
        mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 1, 0, 1f);
    }
}

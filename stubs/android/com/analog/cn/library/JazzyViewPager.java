/* Stand-in for the com.analog JazzyViewPager library (no package anywhere): a ViewPager that keeps each page's object; no transition effects. */
package com.analog.cn.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class JazzyViewPager extends ViewPager {

    private final Map<Integer, Object> mObjs = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the object in this stub; JazzyViewPager uses these objects to animate page
     * transitions.
     */
    public void setObjectForPosition(Object obj, int position) {
        mObjs.put(position, obj);
    }
}

package com.ralvelor.nfclib;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.cipher.ParseState;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String VERSION_NAME;

  public static final String BUILD_TYPE;

  public static final String LIBRARY_PACKAGE_NAME;

  public static final int VERSION_CODE = 3;

  public static short[] shortTable;

  public static byte[] byteTable;

  public static int baseIndex;
  public static int charBase;
  public static int offset;
  public static int step = 1;
  public static int stepIndex;

  static {
    initTables();
    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
    long secondGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
    int versionNumber = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 762967934;
    short versionBase = (short) (20 - (secondGroupPosition < 0L ? -1 : secondGroupPosition == 0L ? 0 : 1));
    int versionFactor = -105 - KeyEvent.normalizeMetaState(0);
    long threadTime = SystemClock.currentThreadTimeMillis();
    VERSION_NAME = decodeString(versionNumber, versionBase, versionFactor,
        (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 98),
        TextUtils.indexOf("", "") + 1662318979).intern();
    BUILD_TYPE = decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) - 762967930,
        (short) ((byte) KeyEvent.getModifierMetaStateMask() + 83), -104 - MotionEvent.axisFromString(""),
        (byte) (106 - TextUtils.lastIndexOf("", '0', 0)), 1662319042 - (ViewConfiguration.getEdgeSlop() >> 16))
        .intern();
    LIBRARY_PACKAGE_NAME = decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) - 762967924,
        (short) (AndroidCharacter.getMirror('0') - 43),
        -96 - (ViewConfiguration.getPressedStateDuration() >> 16),
        (byte) (-128 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1662319027 - Color.blue(0))
        .intern();
    int nextStep = step + 5;
    stepIndex = nextStep % 128;
    if ((nextStep % 2 != 0 ? 64 : 83) != 83) {
      try {
        int trap = 11 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  public static void initTables()
  {
    byteTable = new byte[]{  };
    offset = 110;
    charBase = -1662318928;
    baseIndex = 762967934;
  }

  // Rebuilds a string from the encoded tables, each char relative to the previous one
  public static String decodeString(int number, short baseVal, int factor, byte offsetVal, int start)
  {
    String result;

    synchronized (ParseState.lock)
    {
      StringBuilder strBuffer = new StringBuilder();
      int base = offset;
      int skip = factor + base;
      boolean b;

      if(skip == -1)
        b = true;
      else
        b = false;
      if ( b )
      {
        byte[] table = byteTable;
        if ( table != null )
          skip = (byte) (table[baseIndex + number] + base);
        else
          skip = (short) (shortTable[baseIndex + number] + base);
      }

      if ( skip > 0 )
      {
        ParseState.position = number + skip - 2 + baseIndex + (b ? 1 : 0);

        strBuffer.append( ParseState.current = (char) (start + charBase) );
        ParseState.previous = ParseState.current;

        ParseState.count = 1;

        while ( ParseState.count < skip )
        {
          byte[] table = byteTable;
          if ( table != null )
          {
            byte value = table[ParseState.position--];
            ParseState.current = (char) (ParseState.previous + ((byte) (value + baseVal) ^ offsetVal));
          }
          else
          {
            short value = shortTable[ParseState.position--];
            ParseState.current = (char) (ParseState.previous + ((short) (value + baseVal) ^ offsetVal));
          }
          strBuffer.append( ParseState.current );
          ParseState.previous = ParseState.current;
          ParseState.count++;
        }
      }
      result = strBuffer.toString();
    }
    return result;
  }
}

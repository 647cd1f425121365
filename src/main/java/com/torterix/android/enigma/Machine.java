/*
 * Simulates a three-rotor cipher machine on letters A to Z, held as indexes 0 to 25. The
 * constructor stores 0-based settings and copies them into originals for reset. Each call to
 * encrypt first advances the rotors through step. The letter then passes through the plugs, the
 * three rotors forward, the reflector, the rotors back and the plugs again. writeToParcel and the
 * Parcel constructor keep the same field order.
 */
package com.torterix.android.enigma;

import android.os.Parcel;
import android.os.Parcelable;

public class Machine implements Parcelable {

    /**
     * steps[r] is the position of rotor r at which the rotor to its left advances.
     */
    private int[] steps={17,5,22,10,0,0,0,0};
    /**
     * Slots 0-2 hold the rotors, 3-5 the start positions, 6-8 the mWire offsets and 9 the
     * reflector, all 0-based.
     */
    private int[] originals={0,0,0,0,0,0,0,0,0,0};
    /**
     * An empty pair holds -1, which never equals a letter index, so plugcheck never matches it.
     */
    private int[][] plugs={{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1}};
    /**
     * The entries are 1-based, which is why reflect subtracts 1.
     */
    private int[][] reflector={{5,10,13,26,1,12,25,24,22,2,23,6,3,18,17,21,15,14,20,19,16,9,11,8,7,4}
            ,{25,18,21,8,17,19,12,4,16,24,14,7,15,11,13,9,5,2,6,26,3,23,22,10,1,20}
            ,{6,22,16,10,9,1,15,25,5,4,18,26,24,23,7,3,20,11,21,17,19,2,14,13,8,12}};
    private int[][] confRotors = {{5,11,13,6,12,7,4,17,22,26,14,20,15,23,25,8,24,21,19,16,1,9,2,18,3,10}
            ,{1,10,4,11,19,9,18,21,24,2,12,8,23,20,13,3,17,7,26,14,16,25,6,22,15,5}
            ,{2,4,6,8,10,12,3,16,18,20,24,22,26,14,25,5,9,23,7,1,11,13,21,19,17,15}
            ,{5,19,15,22,16,26,10,1,25,17,21,9,18,8,24,12,14,6,20,7,11,4,3,13,23,2}
            ,{22,26,2,18,7,9,20,25,21,16,19,4,14,8,12,24,1,23,13,10,17,15,6,5,3,11}
            ,{10,16,7,22,15,21,13,6,25,17,2,5,14,8,26,18,4,11,1,19,24,12,9,3,20,23}
            ,{14,26,10,8,7,18,3,24,13,25,19,23,2,15,21,6,1,9,22,12,16,5,11,17,4,20}
            ,{6,11,17,8,20,12,24,15,3,2,10,19,16,4,26,18,1,13,5,23,14,9,21,25,7,22}};
    private int mRotor3;
    private int mRotor2;
    private int mRotor1;
    private int mReflector;
    private int mStart3;
    private int mStart2;
    private int mStart1;
    private int mWire3;
    private int mWire2;
    private int mWire1;

    /**
     * Every argument is 1-based, so 1 selects the first rotor or position A.
     */
    public Machine(int rotor3,int rotor2, int rotor1, int reflector, int start3, int start2, int start1, int wire3, int wire2, int wire1)
    {
        originals[0]=rotor3-1;
        originals[1]=rotor2-1;
        originals[2]=rotor1-1;
        originals[3]=start3-1;
        originals[4]=start2-1;
        originals[5]=start1-1;
        originals[6]=wire3-1;
        originals[7]=wire2-1;
        originals[8]=wire1-1;
        originals[9]=reflector-1;
        mRotor3=originals[0];
        mRotor2=originals[1];
        mRotor1=originals[2];
        mReflector=originals[9];
        mStart3=originals[3];
        mStart2=originals[4];
        mStart1=originals[5];
        mWire3=originals[6];
        mWire2=originals[7];
        mWire1=originals[8];
    }

    /**
     * The values are already 0-based, and the read order must match writeToParcel. The start
     * positions that reset() returns to and the plug pairs come after the current settings.
     */
    protected Machine(Parcel in) {
        mRotor3=in.readInt();
        mRotor2=in.readInt();
        mRotor1=in.readInt();
        mReflector=in.readInt();
        mStart3=in.readInt();
        mStart2=in.readInt();
        mStart1=in.readInt();
        mWire3=in.readInt();
        mWire2=in.readInt();
        mWire1=in.readInt();
        originals[0]=mRotor3;
        originals[1]=mRotor2;
        originals[2]=mRotor1;
        originals[3]=in.readInt();
        originals[4]=in.readInt();
        originals[5]=in.readInt();
        originals[6]=mWire3;
        originals[7]=mWire2;
        originals[8]=mWire1;
        originals[9]=mReflector;
        // Each existing pair is filled in place, so the pairs must be read in the order
        // writeToParcel wrote them.
        for(int i=0;i<13;i++)
            in.readIntArray(plugs[i]);
    }

    public static final Creator<Machine> CREATOR = new Creator<Machine>() {
        @Override
        public Machine createFromParcel(Parcel in) {
            return new Machine(in);
        }

        @Override
        public Machine[] newArray(int size) {
            return new Machine[size];
        }
    };

    @Override
        public int describeContents() {
            return 0;
        }

    @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mRotor3);
            dest.writeInt(mRotor2);
            dest.writeInt(mRotor1);
            dest.writeInt(mReflector);
            dest.writeInt(mStart3);
            dest.writeInt(mStart2);
            dest.writeInt(mStart1);
            dest.writeInt(mWire3);
            dest.writeInt(mWire2);
            dest.writeInt(mWire1);
            // Only the start slots of originals are written. The other slots equal the current
            // rotors, offsets and reflector, which only the constructor and reset ever assign.
            dest.writeInt(originals[3]);
            dest.writeInt(originals[4]);
            dest.writeInt(originals[5]);
            for(int i=0;i<13;i++)
                dest.writeIntArray(plugs[i]);
        }

    public int[] encrypt(char c)
    {
        // 'A' is 65, so only uppercase letters map into 0 to 25.
        int input=c-65;
        // The rotors step before encoding, so the positions returned are the ones used for this
        // letter.
        step();
        input=plugcheck(input);
        input=rotorforward(input,mRotor1,mStart1,mWire1);
        input=rotorforward(input,mRotor2,mStart2,mWire2);
        input=rotorforward(input,mRotor3,mStart3,mWire3);
        input=reflect(input,reflector);
        input=rotorback(input,mRotor3,mStart3,mWire3);
        input=rotorback(input,mRotor2,mStart2,mWire2);
        input=rotorback(input,mRotor1,mStart1,mWire1);
        input=plugcheck(input);
        return new int[] {input,mStart3,mStart2,mStart1};
    }

    /**
     * Fills the first empty pair, {-1,-1}, since 0 is the letter A. Calls beyond 13 are ignored.
     */
    public void setplug(int x,int y)
    {
        for(int i=0;i<13;i++)
        {
            if(plugs[i][0]==-1)
            {
                // A letter that is already plugged is not checked here; plugcheck uses the first
                // pair that contains it.
                plugs[i][0]=x-1;
                plugs[i][1]=y-1;
                break;
            }
        }
    }

    private int plugcheck(int c)
    {
        int out=c;
        // Both sides of each pair are checked, so a plug swaps in either direction; an unplugged
        // letter passes through unchanged.
        for(int i=0;i<13;i++)
        {
            if(plugs[i][0]==c) {
                out = plugs[i][1];
                break;
            }
            else if(plugs[i][1]==c) {
                out = plugs[i][0];
                break;
            }
        }
        return out;
    }

    private int rotorforward(int c, int rotor,int pos,int ring)
    {
        int input=c;
        // The letter is shifted forward by pos and back by ring, with wrapping into 0-25. For
        // example, c=24 and pos=3 give 27, which wraps to 1; ring=2 then gives -1, which wraps to
        // 25. After the wiring lookup, these shifts are undone.
        input=input+pos;
        while(input>25)
            input=input-26;
        input=input-ring;
        while(input<0)
            input=input+26;
        input= (confRotors[rotor][input]-1);
        input=input+ring;
        while(input>25)
            input=input-26;
        input=input-pos;
        while(input<0)
            input=input+26;
        return input;
    }

    private int reflect(int c, int[][] lookup)
    {
        return (lookup[mReflector][c]-1);
    }

    private int rotorback(int c, int rotor, int pos,int ring)
    {
        int input=c;
        input=input+pos;
        while(input>25)
            input=input-26;
        input=input-ring;
        while(input<0)
            input=input+26;
        // A linear search finds which wiring entry yields this letter, which inverts the lookup in
        // rotorforward.
        for(int i=0;i<26;i++)
        {
            if((confRotors[rotor][i]-1)==input)
            {
                input=i;
                input=input+ring;
                while(input>25)
                    input=input-26;
                input=input-pos;
                while(input<0)
                    input=input+26;
                break;
            }
        }
        return input;
    }

    private void step()
    {
        mStart1++;
        int x=steps[mRotor1];
        if(mStart1>25)
            mStart1=mStart1-26;
        // rotors 6 to 8 carry a second notch at position 13
        if( (mStart1)==x || (((mRotor1==5) || (mRotor1==6) || (mRotor1==7)) && (mStart1)==13))
        {
            // For example, steps[0] is 17, so rotor index 0 moving from 16 to 17 carries the
            // middle rotor.
            mStart2++;
            x=steps[mRotor2];
            if(mStart2>25)
                mStart2=mStart2-26;
            if( (mStart2)==x || (((mRotor2==5) || (mRotor2==6) || (mRotor2==7)) && (mStart2)==13))
            {
                // The left rotor moves only when the middle rotor has just stepped onto its own
                // carry position.
                mStart3++;
                if(mStart3>25)
                    mStart3=mStart3-26;
            }
        }
    }

    public int[] reset()
    {
        // Plug pairs are kept; only the rotors, reflector, positions and offsets return to their
        // saved values.
        mRotor3=originals[0];
        mRotor2=originals[1];
        mRotor1=originals[2];
        mReflector=originals[9];
        mStart3=originals[3];
        mStart2=originals[4];
        mStart1=originals[5];
        mWire3=originals[6];
        mWire2=originals[7];
        mWire1=originals[8];
        return new int[]{mStart3,mStart2,mStart1};
    }

    public void changepos(char c3,char c2,char c1)
    {
        // Only the current positions change. originals keeps the old starts, so a later reset goes
        // back to those.
        mStart1=c1-65;
        mStart2=c2-65;
        mStart3=c3-65;
    }

    public int[] getpos()
    {
        return new int[]{mStart3,mStart2,mStart1};
    }
}

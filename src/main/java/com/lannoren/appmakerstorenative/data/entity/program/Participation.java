package com.lannoren.appmakerstorenative.data.entity.program;

import com.google.gson.annotations.SerializedName;

/**
 * Where the user stands in a program: the number of steps passed.
 */
public class Participation {

    @SerializedName("program_id")
    public long programId;

    @SerializedName("current_step")
    public int currentStep;

    @SerializedName("is_finished")
    public boolean isFinished;
}

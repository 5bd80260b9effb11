package com.brirovo.post_model;

/**
 * The provider-info request: the cycle run time since the last report, either for a campaign
 * cycle or for a time-based program.
 */
public class YooCoinInfoRequestModel {
    private CycleRunTimeBean cycle_run_time;
    private ProgramCycleRunTime program_cycle_run_time;

    public void setCycle_run_time(CycleRunTimeBean cycle_run_time) {
        this.cycle_run_time = cycle_run_time;
    }

    public void setProgram_cycle_run_time(ProgramCycleRunTime program_cycle_run_time) {
        this.program_cycle_run_time = program_cycle_run_time;
    }

    public static class CycleRunTimeBean {
        private long value;
        private String unit;
        private int api_fail_count;

        public void setValue(long value) {
            this.value = value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setApi_fail_count(int api_fail_count) {
            this.api_fail_count = api_fail_count;
        }
    }

    public static class ProgramCycleRunTime extends CycleRunTimeBean {
    }
}

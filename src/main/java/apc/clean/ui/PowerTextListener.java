package apc.clean.ui;

/**
 * On every count step it writes the current number as a whole number. It skips the update once
 * the activity is gone or finishing.
 */
class PowerTextListener implements CountTextView.NumberChangeListener {
    public BatteryScanEndListener endListener;

    public PowerTextListener(BatteryScanEndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    public void onRangeChanged(float startNumber, float targetNumber) {

    }

    @Override
    public void onNumberChanged(float number) {
        if (endListener.scanFragment.getActivity() == null ||
                endListener.scanFragment.getActivity().isFinishing()) {
            return;
        }
        if (endListener.scanFragment.tvBatteryPower != null) {
            endListener.scanFragment.tvBatteryPower.setText(String.valueOf((int) number));
        }
    }
}

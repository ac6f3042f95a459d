/*
 * Holds one medicine entry as plain text: drug name, per-dose amount, dose unit and route of use,
 * and is Serializable so it can be passed whole between components.
 */
package com.norridex.NorriDexPatient.model;

import java.io.Serializable;

public class MedicineDTO implements Serializable {

    private String drugName;
    /**
     * Amount and unit are separate strings, so a dose of 2 tablets is stored as 2 here with the
     * unit name held apart.
     */
    private String eachTimeDose;
    private String eachTimeDoseUnit;

    private String routeOfUse;

    public String getRouteOfUse() {
        return routeOfUse;
    }

    public void setRouteOfUse(String routeOfUse) {
        this.routeOfUse = routeOfUse;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getEachTimeDose() {
        return eachTimeDose;
    }

    public void setEachTimeDose(String eachTimeDose) {
        this.eachTimeDose = eachTimeDose;
    }

    public String getEachTimeDoseUnit() {
        return eachTimeDoseUnit;
    }

    public void setEachTimeDoseUnit(String eachTimeDoseUnit) {
        this.eachTimeDoseUnit = eachTimeDoseUnit;
    }
}

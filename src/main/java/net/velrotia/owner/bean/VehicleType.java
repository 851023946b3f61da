/*
 * Groups a vehicle type name with two lists of Vehicle, one of models and one of submodels. Plain
 * getters and setters hold each list by reference, with no checks.
 */
package net.velrotia.owner.bean;

import java.util.List;

public class VehicleType {
    private String name;
    private List<Vehicle> modelList;
    private List<Vehicle> submodelList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Vehicle> getModelList() {
        return modelList;
    }

    public void setModelList(List<Vehicle> modelList) {
        this.modelList = modelList;
    }

    public List<Vehicle> getSubmodelList() {
        return submodelList;
    }

    public void setSubmodelList(List<Vehicle> submodelList) {
        this.submodelList = submodelList;
    }
}

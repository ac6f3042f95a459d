/*
 * Declares an empty class that is not a ViewModel and holds no state.
 */
package com.norridex.bindingViewModel;

public class InspectViewModel {
}

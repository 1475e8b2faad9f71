package com.app.admission.utils
